/*
 * Each page fragment gets its image id through an arguments bundle, which ImagePage reads when it
 * builds its view. setup replaces the title and ids together and notifies the pager, so the count
 * and the pages change at once.
 */
package com.mineto.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page per image id given to setup, each page showing its image under the same title.
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {

	private String title = "";
	private int[] imageIds = new int[0];

	public GuidePagerAdapter(FragmentManager fm, StartActivity activity) {
		super(fm);
	}

	public void setup(String title, int[] imageIds) {
		this.title = title;
		// A null array becomes empty, so getCount returns 0 and no page is built instead of
		// failing on a null length.
		this.imageIds = imageIds == null ? new int[0] : imageIds;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		Bundle args = new Bundle();
		// The id travels in the arguments rather than a field because the FragmentManager restores
		// those arguments when it re-creates the fragment.
		args.putInt("imageId", imageIds[position]);
		Fragment page = new ImagePage();
		page.setArguments(args);
		return page;
	}

	@Override
	public int getCount() {
		return imageIds.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Every position returns the same title.
		return title;
	}

	/**
	 * A page that shows one image over its whole size.
	 */
	public static class ImagePage extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView image = new ImageView(getActivity());
			// FIT_XY stretches the image to the view's size without keeping its aspect ratio.
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setImageResource(getArguments().getInt("imageId"));
			return image;
		}
	}
}
