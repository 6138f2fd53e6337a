package com.jh.publicshareinterface.interfaces;

/** The share component's view; its methods are reached through ShareReflection. */
public interface IShareToOthersView {
}
