package com.sample.tmdb.data.network

/** TMDb's person endpoints; nothing calls one yet. */
interface PersonService
