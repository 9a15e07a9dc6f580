package com.fenrotec.data;

/**
 * One pick on a BetSlip. The slip only holds picks in its list and reads nothing from them.
 */
public class UserPick {

    public UserPick() {

    }
}
