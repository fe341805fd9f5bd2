/*
 * Title-less dialog whose text and button are set only for type 1; for other types the layout
 * shows as inflated, and its button does nothing.
 */
package mobi.alriro.magovideo.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import mobi.alriro.lib.otherapp.OtherApp;
import mobi.alriro.magovideo.R;

/**
 * Recommends another app of the maker; type 1 is MyCollage. Its button opens the app, or its
 * market page, then closes.
 */
public class RecommendDialog extends Dialog {
	private int type;

	public RecommendDialog(Context context, int type) {
		super(context);
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which fixes the window's features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_recommend);
		if (type == 1) {
			((TextView) findViewById(R.id.txt_recommend)).setText(R.string.recommend_mycollage);
			findViewById(R.id.btn_recommend).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The home tests expect the market page of this package when it is not
					// installed; the dialog closes either way.
					OtherApp.openIntentOrInMarket(getContext(), "mobi.alriro.mycollage",
							"mobi.alriro.mycollage.activity.HomeActivity");
					dismiss();
				}
			});
		}
	}
}
