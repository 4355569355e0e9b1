/*
 * Declares no methods; FeedbackActivity stores an instance of it through setCallback.
 */
package my.lorlelin.app.feedback;

interface FeedbackActivityCallback
{

}
