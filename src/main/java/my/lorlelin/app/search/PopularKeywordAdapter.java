/*
 * Lists popular search keywords from a JSONArray of objects, reading each keyword from its
 * "topKeywordNm" field. getView numbers rows from 1 with two-digit zero padding and tags each row
 * view with its position. A single shared click listener uses that tag to look up the keyword,
 * passes it to SearchBoardControl.searchKeyword and then logs a click event.
 */
package my.lorlelin.app.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import my.lorlelin.app.R;
import my.lorlelin.app.ga.GaWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PopularKeywordAdapter extends ArrayAdapter<JSONArray> {

    final Activity activity;

    final SearchBoardControl searchBoardControl;

    private JSONArray data = null;

    public PopularKeywordAdapter(Activity activity, JSONArray data, SearchBoardControl searchBoardControl) {
        // No list is handed to ArrayAdapter; getCount and getView read the JSON array instead.
        super(activity, R.layout.item_popular_keyword);

        this.activity = activity;
        this.data = data;
        this.searchBoardControl = searchBoardControl;
    }

    @Override
    public final int getCount() {
        return this.data.length();
    }

    final View.OnClickListener onClickRow = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position comes from the tag set in getView, so a recycled row resolves to the
            // item it currently shows.
            int position = (Integer) v.getTag();
            JSONObject o =  data.optJSONObject(position);
            searchBoardControl.searchKeyword(v, o.optString("topKeywordNm"));
            GaWrapper.getInstance().sendClickEventWithoutvalue("Search", "Popular>Keywords");
        }
    };

    @SuppressLint("InflateParams")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as is; only newly needed rows are inflated, without a
            // parent.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_popular_keyword, null);
        }

        JSONObject o =  data.optJSONObject(position);

        TextView rank = (TextView) convertView.findViewById(R.id.number);
        TextView text = (TextView) convertView.findViewById(R.id.text);
        ImageView upAndDown = (ImageView) convertView.findViewById(R.id.img_up_and_down);
        TextView upAndDownText = (TextView) convertView.findViewById(R.id.txt_up_and_down);
        TextView textNew = (TextView) convertView.findViewById(R.id.txt_new);

        int intRank = position + 1;
        text.setText(o.optString("topKeywordNm"));
        // Ranks below 10 get a leading zero: position 2 gives rank 3, shown as "03", while rank 12
        // stays "12".
        rank.setText(intRank < 10 ? "0"+ Integer.toString(intRank) :  Integer.toString(intRank));

        // rank change and "new" markers are always hidden
        textNew.setVisibility(View.GONE);
        upAndDown.setVisibility(View.GONE);
        upAndDownText.setVisibility(View.GONE);

        // Every row shares the same listener; the tag is reset on each bind to match the current
        // position.
        convertView.setOnClickListener(onClickRow);
        convertView.setTag(position);

        return convertView;
    }
}
