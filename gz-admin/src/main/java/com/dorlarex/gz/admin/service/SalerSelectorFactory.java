/*
 * Supplies the SalerSelector instance to use for choosing salers.
 */
package com.dorlarex.gz.admin.service;

public interface SalerSelectorFactory {

    public SalerSelector get();
}
