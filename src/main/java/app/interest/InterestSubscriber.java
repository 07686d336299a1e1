/*
 * Reactive observer that reads the user's hobbies response. When bizCode is 10000 and the hobby
 * list is non-empty, it calls i_2.a with "interests_committed" and true. Errors, completion and
 * subscription are ignored.
 */
package app.interest;

import androidx.constraintlayout.core.state.i_2;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.InterestEntity;
import com.fentedex.news.data.UserHobbiesVO;

import java.util.ArrayList;
import java.util.List;

import mr.v_2;
import or.c_2;

public class InterestSubscriber implements v_2 {
    @Override
    public void onSubscribe(c_2 d) {

    }

    @Override
    public void onNext(Object o) {
        // Each item must be a BaseResponse whose data is a UserHobbiesVO; anything else throws a
        // ClassCastException here.
        BaseResponse response = (BaseResponse) o;
        if (10000 == response.bizCode) {
            UserHobbiesVO userHobbiesVO = (UserHobbiesVO) response.data;
            if (userHobbiesVO != null) {
                List<InterestEntity> hobbies = userHobbiesVO.hobbies;
                if (hobbies != null && !hobbies.isEmpty()) {
                    ArrayList<InterestEntity> cachedInterests = InterestHelper.cachedInterests;
                    i_2.a("interests_committed", true);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
