/*
 * Presenter contract for this screen, made up of the single interview() loading call.
 */
package com.fenvatec.interdefend.ui;

public interface InterviewDefenseContract {

    interface Presenter{
        void interview();
    }
}
