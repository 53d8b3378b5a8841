/*
 * Shows the same single-choice list as a dialog. The caller supplies a title, parallel key and
 * value arrays, and an optional preselected key. Each value is shown as HTML with a radio image,
 * and a tapped row is marked by writing the shared selected key and value and redrawing. Close
 * passes the selected key and value to the registered OnSelectListener and dismisses. Close taps
 * are ignored until a selection exists. The static show keeps the last instance, so the
 * no-argument onCancel can dismiss it.
 */
package com.zalmerel.scoreboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmerel.scoreboard.R;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectListDialog extends Dialog {
	
	/**
	 * Holds the latest instance from show; onCancel() acts on it, so show must have been called
	 * first.
	 */
	static SingleSelectListDialog dialog;
	private Context mContext;
    private String mTitle;
    private String[] mKeys;
    private String[] mValues;
    private String mSelectKey;
    private String mSelectValue;
	private OnSelectListener mOnSelectListener;
	
    /**
     * With cancel true, back presses and outside touches dismiss the dialog; with false, both are
     * blocked. The window feature is requested before show triggers onCreate.
     */
    public static SingleSelectListDialog show(Context context,String title,String[] keys, String[] values,boolean cancel,String mSelectKey) {
    	dialog = new SingleSelectListDialog(context,title,keys,values,mSelectKey);
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    if(cancel){
	    	dialog.setCancelable(true);
	    	dialog.setCanceledOnTouchOutside(true);
	    } else {
	    	dialog.setCancelable(false);
	    	dialog.setCanceledOnTouchOutside(false);
	    }
	    dialog.show();
	    return dialog;
    }

    /**
     * Keys and values must be non-null arrays of equal length, because values are read by key
     * position here and in the adapter.
     */
    public SingleSelectListDialog(Context context,String title,String[] keys, String[] values, String mSelectKey) {
        super(context, R.style.BasicDialog);
        mContext = context;
        mTitle = title;
        mKeys = keys;
        mValues = values;
        // If nothing matches, the key stays selected but the value stays null, so Close does
        // nothing until a row is tapped. If several keys match, the last match's value wins.
        if(mSelectKey != null){
        	this.mSelectKey = mSelectKey;
        	// The value paired with the preselected key (case ignored, as the list marks it), which
        	// Close reports if no row is tapped.
        	for (int i = 0; i < keys.length; i++) {
        		if (keys[i].equalsIgnoreCase(mSelectKey)) this.mSelectValue = values[i];
        	}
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
        
        // Only a null title hides the title view; an empty title still shows it.
        if(mTitle == null){
        	findViewById(R.id.txt_title).setVisibility(View.GONE);
        } else{
        	((TextView) findViewById(R.id.txt_title)).setText(mTitle);
        }
        
        ListView itemList = findViewById(R.id.list);
        // The adapter receives the preselected key once; after that, taps update both the
        // adapter's copy and this dialog's fields.
        itemList.setAdapter(new ListAdapter(mContext,mKeys,mValues,mSelectKey));


        
        findViewById(R.id.btn_close).setOnClickListener(
        		new View.OnClickListener(){
        			public void onClick(View v) {
                        // With no selection, the tap is ignored and the dialog stays open.
                        if(mSelectKey == null || mSelectValue == null){
                        	
                        } else {
                        	// Unlike the activity variant, which returns only the value, this
                        	// passes both key and value. setOnSelectListener must be called first,
                        	// because itemSelected calls the listener directly.
                        	itemSelected(mSelectKey,mSelectValue);
                        	dismiss();
                        }
        			}
        		}
        		);



    }
    
    
    /**
     * Dismisses the dialog it is given; the no-argument form below dismisses the last dialog made
     * by show.
     */
    public static void onCancel(DialogInterface dialog){
    	dialog.dismiss();
    }
    public static void onCancel(){
    	dialog.dismiss();
    }
    
    /**
     * Row views cached in the row's tag, so recycled rows skip findViewById.
     */
    private final class ViewHolder {
		TextView txt_item;
		ImageView img_select;
	}
    
    public void setOnSelectListener(OnSelectListener l) {
        mOnSelectListener = l;
    }
    
    private void itemSelected(String mSelectKey,String mSelectValue) {
        mOnSelectListener.itemSelected(mSelectKey, mSelectValue);
    }
    
    private class ItemList {
		 
        public List<_Item> items;

        public final class _Item {
            public String key;
            public String value;
        }
    }
    
    
    /**
     * As an inner class, its tap handlers write this dialog's mSelectKey and mSelectValue, while
     * selectKey mirrors them for drawing rows.
     */
    private class ListAdapter extends BaseAdapter {
        Context context;
        ItemList itemList;
        String selectKey;

        /**
         * Rows are built in key order, with values read at the same index.
         */
        public ListAdapter(Context context,String[] keys,String[] values,String mSelectKey) {
            this.context = context;
            if(mSelectKey != null){
            	this.selectKey = mSelectKey;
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
        
        private void dialogCancel(){
        	dismiss();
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
            // Listeners are rebound on every call, because a recycled view may now represent a
            // different pos.
            holder.img_select.setOnClickListener(
            		new View.OnClickListener() {   
        			    @Override
        			    public void onClick(View v) {
        			    		mSelectKey = itemList.items.get(pos).key;
        			    		selectKey = mSelectKey;
        			    		mSelectValue = itemList.items.get(pos).value;
        			    		// Redraws all visible rows, so the radio mark moves to the tapped
        			    		// row.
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
            
            // Matching ignores case: with keys {"x","y"} and selection "Y", only row y shows
            // btn_radio_p. Every branch sets an image, because a recycled row may still carry the
            // old one.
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
