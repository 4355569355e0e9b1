/*
 * Holds one dropdown entry as a display label and a submitted value, built from lookup records or
 * a plain city name.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails

import com.obbeza.presto.deals.bean.CCDLookUpResponse

data class DropdownOption(val text: String, val value: String){
    constructor(ccdGenericData: CCDLookUpResponse.CCDGenericData):this(ccdGenericData.text,  ccdGenericData.value)
    /**
     * Country, state and city entries reuse the name as the value, so text and value are equal.
     */
    constructor(ccdCountryData: CCDLookUpResponse.CCDCountryData):this(ccdCountryData.name,  ccdCountryData.name)
    constructor(ccdStatesData: CCDLookUpResponse.CCDStatesData):this(ccdStatesData.name,  ccdStatesData.name)
    constructor(cityName: String):this(cityName,  cityName)

    /**
     * Returning only text means anything rendering by toString shows the label, never the value.
     */
    override fun toString(): String {
        return text
    }

}
