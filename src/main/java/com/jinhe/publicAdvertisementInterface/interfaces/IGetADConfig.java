/*
 * Callback that receives the ad configuration text or an error message.
 */
package com.jinhe.publicAdvertisementInterface.interfaces;

public interface IGetADConfig {
    void getADConfigSuccess(String config);

    void getADConfigError(String error);
}
