/*
 * Abstract Serializable parent for models; subclasses inherit a protected ids value that starts at
 * 0.
 */
package com.evbetra.model;

import java.io.Serializable;

/**
 * base model object
 */

public abstract class KSCBaseModel implements Serializable {


    protected long ids = 0;


}
