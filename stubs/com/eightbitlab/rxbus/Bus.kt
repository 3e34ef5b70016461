// Stand-in for RxBus (com.eightbitlab:rxbus, JCenter only): an event bus on an RxJava subject.
// Only the members the project calls.
package com.eightbitlab.rxbus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

object Bus {
    val bus: PublishSubject<Any> = PublishSubject.create()
    private val subscriptions = HashMap<Any, CompositeDisposable>()

    fun send(event: Any) = bus.onNext(event)

    inline fun <reified T : Any> observe(): Observable<T> = bus.ofType(T::class.java)

    fun unregister(subscriber: Any) {
        synchronized(subscriptions) { subscriptions.remove(subscriber) }?.dispose()
    }

    internal fun register(subscriber: Any, disposable: Disposable) {
        synchronized(subscriptions) { subscriptions.getOrPut(subscriber) { CompositeDisposable() } }.add(disposable)
    }
}

/** Ties the subscription to subscriber, so that Bus.unregister(subscriber) disposes it. */
fun Disposable.registerInBus(subscriber: Any) = Bus.register(subscriber, this)
