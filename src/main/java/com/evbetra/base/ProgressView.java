/*
 * View contract for showing or hiding progress and for showing errors, given as text or a resource
 * id.
 */
package com.evbetra.base;

public interface ProgressView {

    void showError(String message);

    void showError(int messageResId);

    void showProgress();

    void hideProgress();
}
