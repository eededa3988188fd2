// Stands in for the app's backend: the state it keeps (users, coin ledger, offer progress, withdrawals), saved as JSON.
package com.ixlevia.management.may.coco.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plain mutable records with no methods or checks: two id counters and lists of users and
 * withdrawals, where each user carries a balance, sign-in and video fields, offer progress keyed
 * by string, and ledger entries.
 */
class State {
    int nextUid = 10001;
    int nextId = 1;
    List<User> users = new ArrayList<>();
    List<Withdrawal> withdrawals = new ArrayList<>();

    static class User {
        int uid;
        String token, device = "", deviceId = "", gaid = "", email = "", nickname = "", avatar = "", fcm = "", referrer = "";
        int invitedBy, balance, signSlot, videoId = 1;
        long signDay = -1, videoAt;
        boolean gift, smallPushed, blocked;
        Set<Integer> packageClaimed = new HashSet<>();
        Map<String, Progress> offers = new LinkedHashMap<>();
        List<Entry> ledger = new ArrayList<>();
    }

    /** One user's progress on one offer; status 2 in progress, 5 under review, 1 done, 3 failed. */
    static class Progress {
        int id, status = 2, credited;
        long start, ok;
        boolean removed, orderApproved, extraTaken;
        String remark = "";
        Set<Integer> steps = new HashSet<>();
        List<String> imgs = new ArrayList<>(), orderImgs = new ArrayList<>();
        Map<Integer, Integer> stepStatus = new HashMap<>();
        Map<Integer, Long> stepDay = new HashMap<>();
        Map<Integer, Integer> answers = new HashMap<>();
        Set<String> events = new HashSet<>();
    }

    static class Entry {
        int id, amount;
        String type, remark;
        long time;
    }

    static class Withdrawal {
        int id, uid, option, jf, status = 2;
        String money, account, name, bank, channel, orderNo, notice = "";
        long time;
    }
}
