/*
 * Stands in for the Google Maps Android API, which is not served here and needs Play services on
 * the device. It keeps what a screen puts on the map so that a run can read it back; it draws no tiles.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The fragment that layouts place for a map. Its view is a plain grey area.
 */
public class MapFragment extends Fragment {
	private GoogleMap map;
	private boolean isCameraReported = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		map = new GoogleMap();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new View(getActivity());
		view.setBackgroundColor(0xFFE0E0D8);
		return view;
	}

	/**
	 * The first start reports the initial camera, as the real map does after its first layout.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (!isCameraReported) {
			isCameraReported = true;
			map.reportCamera();
		}
	}

	public GoogleMap getMap() {
		return map;
	}
}
