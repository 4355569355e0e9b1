/*
 * Provides a LinearLayout that inflates a web view error layout into itself and sets its title and
 * message from resource ids or strings. A listener is passed on to the binding.
 */
package com.obbeza.presto.deals.widget.linearlayout.pucwebviewerrorview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.WebViewErrorViewBinding;

import my.lorlelin.app.R;

import webview.WebViewErrorListener;

public class PucWebViewErrorView extends LinearLayout {

    private Context context;
    private WebViewErrorViewBinding binding;

    public PucWebViewErrorView(Context context) {
        super(context);
        this.context = context;
        initBinding();
    }

    public PucWebViewErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBinding();
    }

    /**
     * Both constructors call this, so binding exists before initData or setErrorViewListener.
     */
    private void initBinding(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.widget_web_view_error_view, this, true);
    }

    /**
     * Unlike the empty or error view, the message stays visible here; both overloads set both
     * texts.
     */
    public void initData(int contentId, int titleId){
        binding.errorMessage.setText(contentId);
        binding.errorTitle.setText(titleId);

    }

    public void initData(String content, String title){
        binding.errorMessage.setText(content);
        binding.errorTitle.setText(title);
    }

    public void setErrorViewListener(WebViewErrorListener listener){
        binding.setListener(listener);
    }

}
