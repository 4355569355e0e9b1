package com.obbeza.presto.deals.bean;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The friends list (job 55) is sorted by name: case-blind, and names that start with a letter first. */
public class FriendOrderTest {

    @Test
    public void friendsSortByNameWithLetterNamesFirst() {
        List<Friend> friends = new ArrayList<>();
        for (String name : Arrays.asList("carl", "#team", "Bob", "alice", "Bobby")) {
            Friend friend = new Friend();
            friend.setConsumerName(name);
            friends.add(friend);
        }
        Collections.sort(friends);
        List<String> names = new ArrayList<>();
        for (Friend friend : friends) names.add(friend.getConsumerName());
        assertEquals(Arrays.asList("alice", "Bob", "Bobby", "carl", "#team"), names);
    }

    @Test
    public void namesWithTheSameIndexLetterSortByName() {
        List<Friend> friends = new ArrayList<>();
        for (String name : Arrays.asList("bob", "Bart", "alice", "Betty")) {
            Friend friend = new Friend();
            friend.setConsumerName(name);
            friends.add(friend);
        }
        Collections.sort(friends);
        List<String> names = new ArrayList<>();
        for (Friend friend : friends) names.add(friend.getConsumerName());
        assertEquals(Arrays.asList("alice", "Bart", "Betty", "bob"), names);
    }
}
