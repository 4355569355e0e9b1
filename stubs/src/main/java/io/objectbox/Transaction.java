// Stand-in for ObjectBox (its native library has no build for Linux on Arm): the transaction a
// cursor writes in; the in-memory store writes each put at once.
package io.objectbox;

public class Transaction {
}
