/*
 * Provides a LinearLayout that inflates an empty or error layout into itself and fills in its
 * title, icon and optional message. The two-argument initData overloads hide the message, and the
 * three-argument ones show it. A listener is passed on to the binding for the layout to use.
 */
package com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.WidgetEmptyErrorViewBinding;

import my.lorlelin.app.R;

import app.widget.EmptyErrorListener;

public class PucEmptyErrorView extends LinearLayout{

    private Context context;
    private WidgetEmptyErrorViewBinding binding;

    public PucEmptyErrorView(Context context) {
        super(context);
        this.context = context;
        initBinding();
    }

    public PucEmptyErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBinding();
    }

    /**
     * Attaching with true makes the layout's views children of this view. Both constructors call
     * this, so binding exists before any setter runs.
     */
    private void initBinding(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.widget_empty_error_view, this, true);
    }

    /**
     * Sets the background of the inner container, not of this view.
     */
    public void changeBackground(int id){
        binding.errorContainer.setBackgroundResource(id);
    }

    /**
     * Hiding the message here lets a view reused after a message-bearing call show only its title
     * and icon.
     */
    public void initData(int titleid, int drawableid){
        binding.errorTitle.setText(titleid);
        binding.errorMessage.setVisibility(GONE);
        binding.errorIcon.setImageResource(drawableid);
    }

    public void initData(String title, int drawableid){
        binding.errorTitle.setText(title);
        binding.errorMessage.setVisibility(GONE);
        binding.errorIcon.setImageResource(drawableid);
    }

    /**
     * These overloads set the message and make it visible, also after a two-argument
     * initData has hidden it.
     */
    public void initData(int contentid, int titleid, int drawableid){
        binding.errorMessage.setText(contentid);
        binding.errorMessage.setVisibility(VISIBLE);
        binding.errorTitle.setText(titleid);
        binding.errorIcon.setImageResource(drawableid);
    }

    public void initData(String content, String title, int drawableid){
        binding.errorMessage.setText(content);
        binding.errorMessage.setVisibility(VISIBLE);
        binding.errorTitle.setText(title);
        binding.errorIcon.setImageResource(drawableid);
    }

    public void setErrorViewListener(EmptyErrorListener listener){
        binding.setListener(listener);
    }

}
