package com.alteren

import javax.inject.Provider

// The Hilt-generated view-model factory pieces that CallbackHandler kind 4 builds a
// ClassEventViewModel with: a factory holding the scoped component, and the component's providers.

/** A view-model factory that holds the scoped component (CallbackHandler kind 4). */
interface RepoViewModelFactory {
    val scopeHolder: ScopeHolder

    interface ScopeHolder {
        val component: Any
    }
}

/** The scoped component and the providers of the services a view model is built with. */
interface SharedScopeHolder {
    val scopeProvider: ScopeProvider

    interface ScopeProvider {
        val schedulerProvider: Provider<*>
        val adminAppService: Provider<*>
        val mainThreadSchedulerProvider: Provider<*>
        val blurService: Provider<*>
        val appService: Provider<*>
    }
}

/** The scoped services a ClassEventViewModel is given. */
interface AdminAppService

interface MainThreadSchedulerProvider

interface BlurService

interface AppService
