// Stand-in for the UC game SDK: thrown when a call needs a listener and has none.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
