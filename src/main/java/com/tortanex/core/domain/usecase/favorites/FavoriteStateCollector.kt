package com.tortanex.core.domain.usecase.favorites
