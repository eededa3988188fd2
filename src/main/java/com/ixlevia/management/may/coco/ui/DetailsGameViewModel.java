/*
 * Wraps the offer calls of Net and publishes each success callback into a LiveData that
 * DetailsGameActivity observes: the details, a started flag, and a reward status of 1.
 */
package com.ixlevia.management.may.coco.ui;

import androidx.lifecycle.MutableLiveData;

import com.ixlevia.management.may.coco.api.Net;
import com.ixlevia.management.may.coco.base.BaseViewModel;
import com.ixlevia.management.may.coco.entity.OfferGameEntity;

public class DetailsGameViewModel extends BaseViewModel {

    public MutableLiveData<OfferGameEntity> gameEntityMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> offerComplete = new MutableLiveData<>();
    public MutableLiveData<Boolean> offerStarted = new MutableLiveData<>();
    public MutableLiveData<Integer> rewardStatus = new MutableLiveData<>();

    public void getGameDetails(String no) {
        Net.INSTANCE.getGameInfo(no, data -> {
            // setValue is only valid on the main thread, so each of these callbacks must run
            // there; returning null satisfies the callback's return type.
            gameEntityMutableLiveData.setValue(data);
            return null;
        });
    }

    public void startOffer(String no) {
        Net.INSTANCE.startTask(no, entity -> {
            offerStarted.setValue(true);
            return null;
        });
    }

    public void getGameReward(String no) {
        Net.INSTANCE.getGameReward(no, () -> {
            rewardStatus.setValue(1);
            return null;
        });
    }


}
