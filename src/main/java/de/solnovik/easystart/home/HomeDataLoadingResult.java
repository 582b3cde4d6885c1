/*
 * Carries the outcome of one home-screen load from the data controller to its observers: a result
 * kind, the content on success or the throwable on error, and whether a pull-to-refresh produced
 * it.
 */
package de.solnovik.easystart.home;

/**
 * Mutable with chaining setters; unset fields stay null or false, so an error result has null
 * content and a success has a null throwable.
 */
public class HomeDataLoadingResult<ResultContent> {
    private Result result;

    private Throwable errorThrowable;

    private ResultContent resultContent;

    private boolean fromPullToRefresh;

    public Throwable getErrorThrowable() {
        return errorThrowable;
    }

    public HomeDataLoadingResult<ResultContent> setErrorThrowable(Throwable errorThrowable) {
        this.errorThrowable = errorThrowable;
        return this;
    }

    public Result getResult() {
        return result;
    }

    public HomeDataLoadingResult<ResultContent> setResult(Result result) {
        this.result = result;
        return this;
    }

    public ResultContent getResultContent() {
        return resultContent;
    }

    public HomeDataLoadingResult<ResultContent> setResultContent(ResultContent resultContent) {
        this.resultContent = resultContent;
        return this;
    }

    public boolean isFromPullToRefresh() {
        return fromPullToRefresh;
    }

    public HomeDataLoadingResult<ResultContent> setFromPullToRefresh(final boolean fromPullToRefresh) {
        this.fromPullToRefresh = fromPullToRefresh;
        return this;
    }

    public enum Result {
        SUCCESS,
        ERROR_DEFAULT,
        ERROR_AUTHENTICATION
    }
}
