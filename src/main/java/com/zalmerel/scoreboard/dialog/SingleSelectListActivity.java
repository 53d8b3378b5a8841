/*
 * Runs a single-choice list as an activity. Launch extras supply an optional title, parallel key
 * and value arrays, and an optional preselected key. Each row shows its value as HTML next to a
 * radio image, and tapping either one marks that row by writing the shared selected key and value
 * and redrawing the list. Close returns the selected value to the caller with RESULT_OK and
 * finishes. Until a row is selected or a preselection has matched, Close does nothing.
 */
package com.zalmerel.scoreboard.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmerel.scoreboard.R;
import com.zalmerel.scoreboard.common.BaseActivity;
import com.zalmerel.scoreboard.common.Constants;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectListActivity extends BaseActivity {
    
    private String mTitle;
    private String[] mKeys;
    private String[] mValues;
    /**
     * The selected key and value are shared by setData, the adapter's row taps and the Close
     * handler.
     */
    private String mSelectKey;
    private String mSelectValue;
	
    /**
     * Keys and values must be non-null arrays of equal length, because each value is read at its
     * key's position.
     */
    public void setData(){
    	mTitle = getIntent().getStringExtra(Constants.INTENT_DATA_TITLE);
        mKeys = getIntent().getStringArrayExtra(Constants.INTENT_DATA_KEY);
        mValues = getIntent().getStringArrayExtra(Constants.INTENT_DATA_VALUES);

        String mSelectString = getIntent().getStringExtra(Constants.INTENT_DATA);

        if (mSelectString != null) {
            // The value paired with the key that matches the preselection (case ignored, as the
            // list marks it).
            for (int i = 0; i < mKeys.length; i++) {
                if (mKeys[i].equalsIgnoreCase(mSelectString)) mSelectValue = mValues[i];
            }

            // The raw key is stored even when nothing matched. In that case no row is marked, and
            // Close stays inactive until a tap, because mSelectValue is still null. If several
            // keys match, the last match's value wins.
            mSelectKey = mSelectString;
        }
    }
	@Override
    public void onStart() {
        super.onStart();
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_select_list);
        // setData runs before the adapter is built, because the adapter reads these arrays.
        setData();

        // Only a null title hides the title view; an empty title still shows it.
        if (mTitle == null){
        	findViewById(R.id.txt_title).setVisibility(View.GONE);
        } else {
        	((TextView) findViewById(R.id.txt_title)).setText(mTitle);
        }
        
        ListView itemList = findViewById(R.id.list);
        itemList.setAdapter(new ListAdapter(SingleSelectListActivity.this,mKeys,mValues,mSelectKey));

        findViewById(R.id.btn_close).setOnClickListener(
        		new View.OnClickListener(){
        			public void onClick(View v) {
                        // Without both a key and a value there is no result to send, so the tap is
                        // ignored.
                        if (mSelectKey != null && mSelectValue != null) {
                            // The launching intent is sent back with the chosen value under the
                            // response key.
                            setResult(RESULT_OK, getIntent().putExtra(Constants.INTENT_DATA_RESPONSE, mSelectValue));
                            finish();
                        }
        			}
        		}
        		);



    }


    /**
     * Static helper that only dismisses the dialog it is given.
     */
    public static void onCancel(DialogInterface dialog){
    	dialog.dismiss();
    }
    
    /**
     * Row views cached in the row's tag, so recycled rows skip findViewById.
     */
    private final class ViewHolder {
		TextView txt_item;
		ImageView img_select;
	}
	    
    private class ItemList {
		 
        public List<_Item> items;

        public final class _Item {
            public String key;
            public String value;
        }
    }
    
    
    /**
     * As an inner class, its tap handlers write the activity's mSelectKey and mSelectValue
     * directly, while its own selectKey mirrors them for drawing.
     */
    private class ListAdapter extends BaseAdapter {
        Context context;
        ItemList itemList;
        String selectKey;

        /**
         * Rows are built in key order, and values must have at least as many entries as keys.
         */
        public ListAdapter(Context context,String[] keys,String[] values,String selectKey) {
            this.context = context;
            if (selectKey != null) {
                this.selectKey = selectKey;
            }
            itemList = new ItemList();
            itemList.items = new ArrayList<ItemList._Item>();
            for(int i =0;i<keys.length;i++){
                ItemList._Item item = itemList.new _Item();
                item.key = keys[i];
                item.value = values[i];
                this.itemList.items.add(item);
            }
        }
        
        @Override
        public int getCount() {
            return itemList.items.size();
        }
 
        @Override
        public Object getItem(int pos) {
            // Returns the position itself, not the row's item.
            return pos;
        }
 
        @Override
        public long getItemId(int pos) {
            return pos;
        }
 
        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {
            ViewHolder holder;
            
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.dialog_single_select_list_cell, null);
                holder = new ViewHolder();
                
                holder.txt_item = convertView.findViewById(R.id.txt_item);
                holder.img_select = convertView.findViewById(R.id.img_select_button);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            
            holder.txt_item.setText(Html.fromHtml(itemList.items.get(pos).value));
            // Listeners are set on every bind, not only on inflate, because a recycled view may
            // now stand for a different pos.
            holder.img_select.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSelectKey = itemList.items.get(pos).key;
                            selectKey = mSelectKey;
                            mSelectValue = itemList.items.get(pos).value;
                            // Redraws every visible row, so the previous radio turns off and the
                            // tapped one turns on.
                            notifyDataSetChanged();
                        }
                    }
            );
            holder.txt_item.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSelectKey = itemList.items.get(pos).key;
                            selectKey = mSelectKey;
                            mSelectValue = itemList.items.get(pos).value;
                            notifyDataSetChanged();
                        }
                    }
            );

            // Matching ignores case: with keys {"a","b"} and selection "B", row b gets btn_radio_p
            // and row a gets btn_radio. Every branch sets an image, so recycled rows never keep an
            // old state.
            if(selectKey != null){
                if(itemList.items.get(pos).key.equalsIgnoreCase(selectKey)){

                    holder.img_select.setImageResource(R.drawable.btn_radio_p);
                }else {
                    holder.img_select.setImageResource(R.drawable.btn_radio);
                }
            } else {
                holder.img_select.setImageResource(R.drawable.btn_radio);
            }
            
            return convertView;
        }
    

    }
		
}
