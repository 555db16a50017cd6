package com.evbetra.model;

import java.io.Serializable;

/**
 * Reply to deleting a job alert; the app reads nothing of it.
 */
public class DeleteAlertResponse implements Serializable {
}
