/*
 * Finds the ScaffoldActivity that hosts a fragment. It throws IllegalStateException when the host
 * is not a Fragment or its activity does not implement the interface.
 */
package com.obbeza.presto.deals.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class ScaffoldResolver {


    public static ScaffoldActivity resolveScaffoldActivity(ScaffoldActivity.ScaffoldHost host){
        if(!(host instanceof Fragment)) throw new IllegalStateException(host.getClass().getName() + " is not instance of Fragment");

        // getActivity is null for a detached fragment; the instanceof test then fails and the
        // second exception is thrown.
        FragmentActivity fragActivity = ((Fragment) host).getActivity();
        if(!(fragActivity instanceof ScaffoldActivity)) throw new IllegalStateException(
                host.getClass().getName() + " is either null or doesn't implement ScaffoldActivity");

        return (ScaffoldActivity) fragActivity;
    }
}
