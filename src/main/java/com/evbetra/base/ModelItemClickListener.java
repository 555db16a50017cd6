/*
 * Callback for a list item click, passing a tag and a KSCBaseModel.
 */
package com.evbetra.base;

import com.evbetra.model.KSCBaseModel;

public interface ModelItemClickListener {
    void onListItemClick(String tag, KSCBaseModel mData);
}
