/*
 * Declares a lookup of the DzfpRequired record for an organisation comCode.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.model.model.DzfpRequired;

public interface DzfpRequiredService {

    DzfpRequired getByComCode(String comCode);
}
