/*
 * Row for one AppModel: updateView sets the app name and an icon decoded from Base64, or a
 * placeholder when there is no icon. Tapping the row starts a connection request. It shows a
 * "Connecting to" loader on the presenter's apps list, builds an AppConnectRequest from the user
 * session, the selected machine, the screen resolution and the RDP preferences, and posts it to
 * the stored base URL plus "/access_edge_agent". The response goes to a SessionCallback that wraps
 * the same presenter.
 */
package com.evlanix.remotedesktop.android.adapter.app;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.evlanix.remotedesktop.android.R;
import com.evlanix.remotedesktop.android.adapter.base.BaseRecyclerViewHolder;
import com.evlanix.remotedesktop.android.api.request.AppConnectRequest;
import com.evlanix.remotedesktop.android.api.response.login.MachineModel;
import com.evlanix.remotedesktop.android.base.BaseApplication;
import com.evlanix.remotedesktop.android.model.AppModel;
import com.evlanix.remotedesktop.android.model.RDPParamApp;
import com.evlanix.remotedesktop.android.network.ApiService;

import app.api.ApiClient;
import app.remote.desktop.client.ui.dashboard.MachineViewPresenter;
import app.remote.dashboard.SessionCallback;
import app.databinding.HeaderBinding;
import app.databinding.ListLayoutBinding;
import app.remote.desktop.client.listener.ResponseHandler;
import app.ui.util.DeviceUtils;
import app.ui.util.PrefsHelper;
import app.ui.util.UserSession;
import app.common.CommonUtils;

import java.util.Map;

public class ViewHolderApps extends BaseRecyclerViewHolder {

    private HeaderBinding binding;
    private AppModel appModel;
    private ResponseHandler appClickListener;
    /**
     * Written only by updateView, which also stores the model it belongs to.
     */
    private int position = 0;

    public ViewHolderApps(Context context, ViewBinding binding, ResponseHandler clickListener) {
        super(context, binding);
        this.appClickListener = clickListener;
    }

    @Override
    public void initComponents(ViewBinding binding) {
        this.binding = (HeaderBinding) binding;
    }

    @Override
    public void addListener() {
        // The listener is attached once for each holder and reads appModel at tap time, so a
        // recycled holder connects to the app bound to it most recently.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppModel model = appModel;
                // Works only when the adapter was given a MachineViewPresenter as its
                // ResponseHandler; any other type throws ClassCastException.
                MachineViewPresenter presenter = (MachineViewPresenter) appClickListener;
                // When appsBinding is null no loader is shown, but the request is still sent.
                ListLayoutBinding listBinding = presenter.appsBinding;
                if (listBinding != null) {
                    listBinding.loaderLayout.loaderLayout.setVisibility(View.VISIBLE);
                    presenter.appsBinding.loaderLayout.loaderText.setText("Connecting to " + model.getDisplayName());
                }
                // A new ApiClient is created on each tap, built from the presenter's activity.
                ApiService apiService = new ApiClient(presenter.activity, true).apiService;
                String url = PrefsHelper.getString(BaseApplication.instance, "es_http_url") + "/access_edge_agent";
                Map<String, String> headers = CommonUtils.getHeaders();
                AppConnectRequest request = new AppConnectRequest();
                request.setUserToken(UserSession.getUserToken());
                request.setUserName(UserSession.getUserId());
                // This cast assumes the presenter's selectedMachine holds a MachineModel.
                request.setAgName(((MachineModel) presenter.selectedMachine).getAgName());
                request.setTransId(UserSession.nextTransactionId());
                // resolution has the form "<width>x<height>-<suffix>"
                String resolution = DeviceUtils.getMachineResolution(presenter.selectedMachine);
                String[] parts;
                String[] size;
                String height;
                String width;
                // For "1920x1080-xyz" the parts are ["1920x1080","xyz"] and the size is
                // ["1920","1080"], so width is "1920" and height is "1080". A null value, a string
                // with no dash, "a-b-c" (three parts), or "1920x1080-" (split drops the trailing
                // empty piece, leaving one part) all give empty strings.
                if (resolution != null && (parts = resolution.split("-")).length == 2 && (size = parts[0].split("x")).length == 2) {
                    width = size[0];
                    height = size[1];
                } else {
                    width = "";
                    height = "";
                }
                // Without rdpPref the no-argument RDPParamApp is sent, so the app name, install
                // location and the width and height just computed are not included.
                request.setRdpParam(presenter.rdpPref != null
                        ? new RDPParamApp(model.getDisplayName(), model.getInstallLocation(),
                        presenter.rdpPref.getRemoteAudioPlayback(), presenter.rdpPref.getRecordRemoteAudio(),
                        presenter.rdpPref.getKeyboard(), presenter.rdpPref.getClipboard(),
                        presenter.rdpPref.getPorts(), presenter.rdpPref.getPrinter(),
                        presenter.rdpPref.getSmartCards(), presenter.rdpPref.getDrives(),
                        width, height) : new RDPParamApp());
                // enqueue sends the request on a background thread and returns at once; the result
                // is handled by SessionCallback.
                apiService.connectApp(url, headers, request).enqueue(new SessionCallback(presenter));
            }
        });
    }

    public void updateView(Object object, int position) {
        if (object instanceof AppModel) {
            this.position = position;
            appModel = (AppModel) object;
            binding.titleView.setText(appModel.getDisplayName());
            // A null or empty icon string falls through to the placeholder image.
            if (appModel.getIcon() != null && !appModel.getIcon().equalsIgnoreCase("")) {
                byte[] iconBytes = Base64.decode(appModel.getIcon(), Base64.DEFAULT);
                // decodeByteArray returns null for bytes it cannot decode, and
                // setImageBitmap(null) then leaves the icon empty.
                binding.iconView.setImageBitmap(BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length));
            } else {
                binding.iconView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_image));
            }
        }
    }
}
