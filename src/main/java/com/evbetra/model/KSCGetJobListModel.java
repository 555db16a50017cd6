package com.evbetra.model;

import java.io.Serializable;

/**
 * A page of jobs; the app reads nothing of it.
 */
public class KSCGetJobListModel implements Serializable {
}
