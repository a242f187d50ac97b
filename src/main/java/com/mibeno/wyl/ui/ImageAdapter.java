/*
 * Supplies a fixed set of ten image-and-label tiles to an adapter view, pairing each drawable in
 * mpic with the label at the same index in mStrings.
 */
package com.mibeno.wyl.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ImageAdapter extends BaseAdapter {
	private Integer[] mpic={R.drawable.z_a,R.drawable.z_b,R.drawable.z_c,R.drawable.z_d,
			                R.drawable.z_e,R.drawable.z_f,R.drawable.z_g,R.drawable.z_h,
			                R.drawable.z_i,R.drawable.z_j};
	private String[] mStrings={"起伏路驾驶","通过单边桥","百米加减档","限速通过限宽门","停车和起步",
            "曲线行驶","侧方停车","通过连续障碍","直角转弯","桩考"};
	private Context mContext;
	public ImageAdapter(Context c) {
		mContext=c;
	}
	
	@Override
	public int getCount() {
		// The count comes from the image array, so mStrings must be at least as long, or getView
		// fails on the last positions.
		return mpic.length;
	}

	@Override
	public Object getItem(int position) {
		// Items carry no data object or id; callers can only use the position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on each call and convertView is not reused. The inflated root is
		// returned, because a view inside it already has a parent.
		View view=View.inflate(mContext, R.layout.item_frame, null);
		RelativeLayout rl=(RelativeLayout) view.findViewById(R.id.rel);
		ImageView imgImageView=(ImageView) rl.findViewById(R.id.img);
		TextView textView=(TextView) rl.findViewById(R.id.txt);
		imgImageView.setImageResource(mpic[position]);
		textView.setText(mStrings[position]);
		return view;
	} 
	
	

}
