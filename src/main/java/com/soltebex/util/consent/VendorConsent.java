/*
 * Result of consent decoding that keeps the decoded vendor ID list and returns it from getVendors.
 */
package com.soltebex.util.consent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VendorConsent {

    public enum EncodingType {
        AUTOMATIC(0),
        BITFIELD(1),
        RANGE(2);

        EncodingType(int value) {
        }
    }

    private List<Integer> vendors = new ArrayList<>();

    public VendorConsent(int version,
                  Date createdTimestamp,
                  Date lastUpdatedTimestamp,
                  int vendorListVersion,
                  Language language,
                  int cmpId,
                  int cmpVersion,
                  int consentScreenId,
                  List<Integer> purposes,
                  List<Integer> vendors,
                  int maxVendorId) {
        // The list is stored as given, so later changes made by the caller show through
        // getVendors.
        this.vendors = vendors;
    }

    public List<Integer> getVendors() {
        return vendors;
    }
}
