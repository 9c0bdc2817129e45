/*
 * Declares the update log presenter's tab setup; view and model are empty.
 */
package com.elranix.yikaobaodian.update;

public interface UpdateLogContract {
    interface View{

    }

    interface Presenter{
        void addTab();
    }

    interface Model{

    }
}
