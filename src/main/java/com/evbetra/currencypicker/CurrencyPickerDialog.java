/*
 * Shows a titled list of currencies in a dialog fragment and reports the tapped row to a listener.
 * newInstance puts the title into the fragment arguments, while setCurrenciesList and setListener
 * only set fields. onCreateView reads the title and the list when it builds the view, so the list
 * must be set before the view is created. The listener is read only when a row is tapped. The
 * ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package com.evbetra.currencypicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbetra.i12wrkphone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing the currencies handed to setCurrenciesList. A tap reports the row's name and code
 * to the listener; the listener decides when to dismiss.
 */
public class CurrencyPickerDialog extends DialogFragment {

    /**
     * Key under which newInstance stores the title and onCreateView reads it back.
     */
    private static final String KEY_TITLE = "title";

    /**
     * Starts empty, so a dialog shown without setCurrenciesList lists no rows; it must not be
     * null, since onCreateView iterates it.
     */
    private List<CurrencyItem> currencies = new ArrayList<>();
    private CurrencyPickerListener listener;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView; it is null until the view
     * has been created.
     */
    private Unbinder unbinder;

    @BindView(R.id.currency_picker_title)
    TextView titleView;
    @BindView(R.id.currency_picker_list)
    ListView listView;

    /**
     * The title goes into the arguments Bundle, so onCreateView reads it with getArguments().
     */
    public static CurrencyPickerDialog newInstance(String title) {
        CurrencyPickerDialog dialog = new CurrencyPickerDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The list is read when the dialog builds its view, so a list set before show() is the one
     * listed.
     */
    public void setCurrenciesList(List<CurrencyItem> currencies) {
        // The list is kept by reference, not copied: labels are built from it in onCreateView and
        // taps index into it, so it must not shrink between the two.
        this.currencies = currencies;
    }

    public void setListener(CurrencyPickerListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view itself.
        View root = inflater.inflate(R.layout.dialog_currency_picker, container, false);
        unbinder = ButterKnife.bind(this, root);
        // With no arguments the title is set to null, which shows as empty text.
        titleView.setText(getArguments() != null ? getArguments().getString(KEY_TITLE) : null);

        List<String> labels = new ArrayList<>();
        for (CurrencyItem currency : currencies) {
            // A CurrencyItem with code "USD" and name "US Dollar" gives the label "USD - US
            // Dollar"; a null field shows as "null".
            labels.add(currency.getCode() + " - " + currency.getName());
        }
        // Labels keep the list order, so adapter position i matches currencies.get(i) in the click
        // handler.
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(),
                android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap does nothing, and the dialog stays open because
                // nothing here dismisses it.
                if (listener != null) {
                    CurrencyItem currency = currencies.get(position);
                    // The name is passed before the code, which is the reverse of the label order.
                    listener.onSelectCurrency(currency.getName(), currency.getCode());
                }
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
