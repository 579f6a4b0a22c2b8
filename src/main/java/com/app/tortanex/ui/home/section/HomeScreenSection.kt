package com.app.tortanex.ui.home.section

/** The home screen's product rows that open as a full list (the "section" nav argument). */
enum class HomeScreenSection { Featured, Latest, WeeklyTopics, ContinuePlaying }
