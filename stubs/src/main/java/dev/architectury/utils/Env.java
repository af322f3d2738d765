// Stand-in for Architectury's environment.
package dev.architectury.utils;

public enum Env { CLIENT, SERVER }
