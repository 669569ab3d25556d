package com.midatix.cleaner.bean

/**
 * Empty EventBus event, the type of BaseFragment's placeholder subscriber.
 */
class MessageNull
