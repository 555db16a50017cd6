package com.evbetra.model;

import java.io.Serializable;

/**
 * Reply to creating, editing or defaulting a job alert; the app reads nothing of it.
 */
public class CreateAlertResponse implements Serializable {
}
