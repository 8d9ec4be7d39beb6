/*
 * Groups consent type values into two sets: storage with two values and DMA with one.
 */
package unnamed;

public enum ConsentType {
    STORAGE(ConsentTypeValue.AD_STORAGE, ConsentTypeValue.ANALYTICS_STORAGE),
    DMA(ConsentTypeValue.AD_USER_DATA);
    
    public final ConsentTypeValue[] consentTypes;

    private ConsentType(ConsentTypeValue... types) {
        this.consentTypes = types;
    }
}
