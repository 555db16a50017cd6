package com.evbetra.currencypicker;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing the currencies handed to setCurrenciesList. A tap reports the row's name and code
 * to the listener; the listener decides when to dismiss.
 */
public class CurrencyPickerDialog extends DialogFragment {

    private static final String KEY_TITLE = "title";

    private List<CurrencyItem> currencies = new ArrayList<>();
    private CurrencyPickerListener listener;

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
        this.currencies = currencies;
    }

    public void setListener(CurrencyPickerListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());

        TextView titleView = new TextView(inflater.getContext());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setText(getArguments() != null ? getArguments().getString(KEY_TITLE) : null);
        root.addView(titleView);

        List<String> labels = new ArrayList<>();
        for (CurrencyItem currency : currencies) {
            labels.add(currency.getCode() + " - " + currency.getName());
        }
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(),
                android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    CurrencyItem currency = currencies.get(position);
                    listener.onSelectCurrency(currency.getName(), currency.getCode());
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
