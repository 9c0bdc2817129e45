/*
 * Model and presenter roles for the sprint list: the model stores the fetched SprintOutBean list,
 * the presenter loads it, and View declares nothing.
 */
package com.elranix.yikaobaodian.main.bank.sprint;

import com.elranix.yikaobaodian.entity.SprintOutBean;

import java.util.List;

public interface SprintLookContract {
    interface Model {
        List<SprintOutBean> getSprintLook();

        void setData(List<SprintOutBean> result);
    }


    interface View {

    }

    interface Presenter {
        void getSprintLook();
    }

}
