package com.evbetra.currencypicker;

/**
 * Told which currency was tapped in the CurrencyPickerDialog.
 */
public interface CurrencyPickerListener {

    void onSelectCurrency(String currencyName, String currencyCode);
}
