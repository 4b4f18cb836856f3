/*
 * Binds AbstractSpinerAdapter to String items, adding no behaviour of its own.
 */
package com.melteto.yongche.widget;

import android.content.Context;

public class NormalSpinerAdapter extends AbstractSpinerAdapter<String> {

	public NormalSpinerAdapter(Context context) {
		super(context);
	}

}
