/*
 * Fills the help screen with FAQs: a successful FAQ answer (request code 10015) replaces the
 * stored items and shows them, while an empty answer or onLastResponse shows the error view
 * instead. faqItems is shared with HelpLoadTask, which fills it from storage, and showFaqs
 * switches between titleView and the list. binding and activity must be set before any response or
 * display call.
 */
package app.help;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.evlanix.remotedesktop.android.adapter.help.HelpAdapter;
import com.evlanix.remotedesktop.android.api.response.ServerResponse;
import com.evlanix.remotedesktop.android.api.response.faq.FaqItem;
import com.evlanix.remotedesktop.android.api.response.faq.FaqResponse;

import app.api.ResponseListener;
import app.databinding.RecentComputersBaseBinding;
import app.dialogs.DeviceViewModel;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class HelpPresenter extends DeviceViewModel implements ResponseListener {
	public Activity activity;
	public RecentComputersBaseBinding binding;
	public List<FaqItem> faqItems;
	public HelpAdapter adapter;

	public HelpPresenter(Application application) {
		super(application);
	}

	@Override
	public void onFirstResponse(ServerResponse response) {
		// FAQ answer
		if (response.getRequestCode() == 10015) {
			FaqResponse faqResponse = (FaqResponse) response;
			boolean showError;
			// The tree, its item list and a non-empty item list are all needed; if any is missing,
			// the stored items are kept and the error view is shown.
			if (faqResponse.getTree() != null && faqResponse.getTree().getItem() != null && !faqResponse.getTree().getItem().isEmpty()) {
				showError = false;
				// Stored rows are deleted before the new ones are saved, so the table holds only
				// this answer's items, each batch saved in one transaction.
				SugarRecord.deleteAll(FaqItem.class);
				SugarRecord.saveInTx(faqResponse.getTree().getItem());
				// faqItems gets its own list copy of the answer's items, so it is a separate list
				// object from the answer's own.
				faqItems = new ArrayList<>(faqResponse.getTree().getItem());
			} else showError = true;
			showFaqs(showError);
		}
	}

	@Override
	public void onLastResponse(ServerResponse response) {
		if (response.getRequestCode() == 10015) {
			// A failed FAQ request shows the error view even if faqItems already holds stored
			// items.
			showFaqs(true);
		}
	}

	/**
	 * The empty state: no FAQ to list, offline with nothing stored.
	 */
	public void setNoDataVisible(boolean visible) {
		showFaqs(visible);
	}

	public void showFaqs(boolean showError) {
		// titleView and recyclerView always get opposite visibility, and the loader is hidden in
		// both cases.
		binding.titleView.setVisibility(showError ? View.VISIBLE : View.GONE);
		binding.recyclerView.setVisibility(showError ? View.GONE : View.VISIBLE);
		binding.loaderLayout.loaderLayout.setVisibility(View.GONE);
		if (!showError) {
			// A null faqItems becomes an empty list, so the adapter never gets null. Each call
			// builds a new adapter and sets it on the list.
			if (faqItems == null) {
				faqItems = new ArrayList<>();
			}
			adapter = new HelpAdapter(activity, faqItems);
			binding.recyclerView.setAdapter(adapter);
		}
	}
}
