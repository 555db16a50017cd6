/*
 * Callback for a place prediction click, passing a tag and the prediction.
 */
package com.evbetra.base;

import com.evbetra.model.places.PlaceSerializer;

public interface PlaceItemClickListener {
    void onListItemClick(String tag, PlaceSerializer.Prediction mData);
}
