package com.belmemex.fenlabex;

/**
 * The presence of this class ensures that a dex is created that contains the correct version of DataBinderMapper.
 */
public class DataBindingTriggerClass {
}
