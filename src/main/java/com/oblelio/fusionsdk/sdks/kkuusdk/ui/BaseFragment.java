/*
 * Base for the kkuu screens, built on the support Fragment. onCreateView inflates the named layout
 * through LayoutLoader, then runs initViews and updateViews, which subclasses override. It doubles
 * as a request callback that shows failures on the UI thread.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.oblelio.fusionsdk.inf.JyRequestCallback;
import com.oblelio.fusionsdk.resource.loader.LayoutLoader;

/** A kkuu screen: shows the layout named in onCreate, found by name, and toasts failed requests. */
public class BaseFragment extends Fragment implements JyRequestCallback {
    protected View rootView;
    private String layoutName;

    /**
     * Android calls only onCreate(Bundle); a subclass must call this overload from its own
     * onCreate so that layoutName is set before onCreateView.
     */
    public void onCreate(Bundle bundle, String layoutName) {
        super.onCreate(bundle);
        this.layoutName = layoutName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getInstance also makes this Activity the context for every later StringLoader and
        // ColorLoader lookup.
        rootView = LayoutLoader.getInstance(getActivity()).inflate(layoutName);
        initViews(rootView);
        updateViews();
        return rootView;
    }

    public void initViews(View view) {
    }

    public void updateViews() {
    }

    public void setTextAndBackground(View view, String text, String drawable) {
        ((TextView) view).setText(text);
        setBackgroundRes(view, drawable);
    }

    public void setTextAndColor(TextView view, String text, int color) {
        view.setText(text);
        view.setTextColor(color);
    }

    public void setButtonText(Button button, String text) {
        button.setText(text);
    }

    public void setBackgroundRes(View view, String drawable) {
        // An unknown name gives id 0, and setBackgroundResource(0) removes the background rather
        // than failing.
        view.setBackgroundResource(LayoutLoader.getId(drawable, "drawable"));
    }

    @Override
    public boolean onRequestCallback(int requestCode, boolean success, String response) {
        if (!success) {
            // Called on the HTTP thread, hence the hop to the UI thread; when the call comes from
            // HttpClient, response is always null here.
            getActivity().runOnUiThread(new ErrorToastTask(this, response));
            return false;
        }
        return true;
    }
}
