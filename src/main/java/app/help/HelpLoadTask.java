/*
 * Loads the stored FAQ items into the help presenter and then shows them as a list, never as the
 * error state.
 */
package app.help;

import android.app.Activity;

import com.evlanix.remotedesktop.android.api.response.faq.FaqItem;

import app.ui.util.ActivityTask;
import com.orm.SugarRecord;

public class HelpLoadTask extends ActivityTask {
	public final HelpPresenter presenter;

	public HelpLoadTask(HelpPresenter presenter, Activity activity) {
		super(activity);
		this.presenter = presenter;
	}

	@Override
	public void prepare() {
		// listAll reads every stored FaqItem row. An empty table gives an empty list, which
		// showFaqs then shows as an empty list rather than the error view.
		presenter.faqItems = SugarRecord.listAll(FaqItem.class);
	}

	@Override
	public void onUiUpdate() {
		presenter.showFaqs(false);
	}
}
