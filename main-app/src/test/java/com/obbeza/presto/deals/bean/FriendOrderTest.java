/*
 * Each test wraps the given names in Friend objects through sortedNames, orders them with
 * Collections.sort (so by Friend's own compareTo) and compares the names read back against the
 * expected order. The two cases cover ordering across different first letters, including a name
 * that starts with a symbol, and ordering among names that share a first letter.
 */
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
        // "#team" must come last even though '#' precedes every letter in character order, and
        // "Bob" must precede "Bobby" because a name that is a prefix sorts first.
        assertEquals(Arrays.asList("alice", "Bob", "Bobby", "carl", "#team"), sortedNames("carl", "#team", "Bob", "alice", "Bobby"));
    }

    @Test
    public void namesWithTheSameIndexLetterSortByName() {
        // All three B names share the same first letter, so they fall back to a case-blind
        // comparison of the whole name: "bart" < "betty" < "bob".
        assertEquals(Arrays.asList("alice", "Bart", "Betty", "bob"), sortedNames("bob", "Bart", "alice", "Betty"));
    }

    private static List<String> sortedNames(String... names) {
        List<Friend> friends = new ArrayList<>();
        for (String name : names) {
            Friend friend = new Friend();
            friend.setConsumerName(name);
            friends.add(friend);
        }
        Collections.sort(friends);
        List<String> sorted = new ArrayList<>();
        for (Friend friend : friends) sorted.add(friend.getConsumerName());
        return sorted;
    }
}
