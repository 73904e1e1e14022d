package com.cysarex.dorvotro_module_money.data;

/**
 * One day of the sign-in row: isSign 1 once signed, isWholesale 1 for a gift day.
 */
public class SignResultSign {
    private String signName;
    private Integer isSign;
    private Integer isWholesale;
    private Double signGrowthValue;

    public String getSignName() {
        return signName;
    }

    /**
     * Returns the Integer flag, not a boolean: compare it with 1 and expect null.
     */
    public Integer isSign() {
        return isSign;
    }

    /**
     * Same Integer flag form as isSign.
     */
    public Integer isWholesale() {
        return isWholesale;
    }

    public Double getSignGrowthValue() {
        return signGrowthValue;
    }
}
