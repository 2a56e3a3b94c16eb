package base

typealias Invokable<R> = kotlin.Function<R>
